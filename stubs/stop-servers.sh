#!/usr/bin/env bash
# Stops the replacement servers that start-servers.sh started (the backend, firebase-server and
# s3rver), by the pids it wrote; servers it found already running are left alone.
set -uo pipefail
RUN_DIR="${STUBS_RUN_DIR:-/tmp/pelsatix-stubs}"
PIDS="$RUN_DIR/pids"
[ -f "$PIDS" ] || { echo "no servers recorded in $PIDS"; exit 0; }
while read -r name pid script; do
    # Only a process that still runs the recorded script (a pid may have been reused since).
    if tr '\0' ' ' < "/proc/$pid/cmdline" 2>/dev/null | grep -qF -- "$script" && kill "$pid" 2>/dev/null; then
        for _ in $(seq 1 20); do kill -0 "$pid" 2>/dev/null || break; sleep 0.25; done
        echo "$name: stopped (pid $pid)"
    fi
done < "$PIDS"
rm -f "$PIDS"
