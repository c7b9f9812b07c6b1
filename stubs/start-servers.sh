#!/usr/bin/env bash
# Starts the replacements for the servers the app talks to that can't be had here, in the
# background: the app's backend (server/backend.js) on 127.0.0.1:8085, npm firebase-server on
# port 5000 fed firebase-data.json (client URL http://localhost:5000/), and npm s3rver on
# 127.0.0.1:4568 with its data under /tmp and the app's buckets. Waits until each port answers
# and writes the pids to $STUBS_RUN_DIR/pids for stop-servers.sh. A server whose port already
# answers is left as it is, so a second start is harmless.
set -euo pipefail
cd "$(dirname "$0")"
RUN_DIR="${STUBS_RUN_DIR:-/tmp/pelsatix-stubs}"
PIDS="$RUN_DIR/pids"
mkdir -p "$RUN_DIR/s3"

if [ ! -d node_modules ]; then
    if [ -f package-lock.json ]; then npm ci --no-audit --no-fund; else npm install --no-audit --no-fund; fi
fi

answers() {
    (exec 3<>"/dev/tcp/$1/$2") 2>/dev/null
}

# start NAME HOST PORT SCRIPT COMMAND... (SCRIPT: the file the command runs, kept with the pid
# so that stop-servers.sh only stops that process)
start() {
    local name=$1 host=$2 port=$3 script=$4
    shift 4
    if answers "$host" "$port"; then
        echo "$name: already answering on $host:$port"
        return
    fi
    nohup "$@" > "$RUN_DIR/$name.log" 2>&1 &
    local pid=$!
    echo "$name $pid $script" >> "$PIDS"
    for _ in $(seq 1 120); do
        if answers "$host" "$port"; then
            echo "$name: started (pid $pid) on $host:$port, log $RUN_DIR/$name.log"
            return
        fi
        if ! kill -0 "$pid" 2>/dev/null; then
            break
        fi
        sleep 0.5
    done
    echo "$name: did not come up on $host:$port; see $RUN_DIR/$name.log" >&2
    cat "$RUN_DIR/$name.log" >&2
    exit 1
}

# The app's buckets: the part before the slash of ApiConstantsV5.BUCKET_CATEGORY_IMAGE and QRCode
# ("YOUR_BUCKET/..."), and the one the profile pictures are read from ("condordevelopment/
# profileimage"). s3rver refuses "YOUR_BUCKET" in a create-bucket request but makes it at start.
# The app's S3 client signs with S3SignerType, which s3rver does not check: it takes any signature.
start s3rver 127.0.0.1 4568 s3rver.js node node_modules/s3rver/bin/s3rver.js -d "$RUN_DIR/s3" -a 127.0.0.1 -p 4568 \
    --configure-bucket YOUR_BUCKET --configure-bucket condordevelopment --allow-mismatched-signatures
start firebase-server 127.0.0.1 5000 firebase-server.js node node_modules/firebase-server/bin/firebase-server.js -p 5000 -f firebase-data.json
start backend 127.0.0.1 8085 server/backend.js env PORT=8085 HOST=127.0.0.1 S3_ENDPOINT=http://127.0.0.1:4568 node server/backend.js
