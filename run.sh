#!/usr/bin/env bash
# Starts the replacement servers (stubs/start-servers.sh), then the app under Robolectric from its
# launcher, as a phone would (com.pelsatix.run.StartApp): each screen's name and visible texts are
# printed and a PNG of each is saved under target/screens. STEPS lists what the user does on the
# way (see StartApp), e.g. STEPS="click:cont" taps Continue on the first-run screen.
set -euo pipefail
cd "$(dirname "$0")"
bash stubs/start-servers.sh
rm -rf target/screens
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="${STEPS:-click:cont}" \
    2>&1 | grep -E '^(==|--) '
