#!/usr/bin/env bash
# Starts the stand-in server (stubs/standin) on this machine, then the app under Robolectric
# (LaunchExample) pointed at it through the clo.dataURL and clo.loginURL settings. Extra
# arguments go to Maven, e.g. -Dsteps=... (see LaunchExample). PORT and DATA choose the server's
# port and data folder.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8099}
data=${DATA:-stubs/standin/data}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=runtime
java -cp "target/classes:$(cat target/classpath.txt)" standin.StandInServer "$port" "$data" > target/standin.log 2>&1 &
server=$!
trap 'kill $server; echo "== stand-in server log (target/standin.log)"; cat target/standin.log' EXIT
for i in $(seq 50); do
    grep -q "stand-in server on" target/standin.log && break
    sleep 0.2
done
mvn -B -q test -Dtest=LaunchExample -Dclo.dataURL="http://127.0.0.1:$port/api_1_0/" \
    -Dclo.loginURL="http://127.0.0.1:$port/api/" "$@"
