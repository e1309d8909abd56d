#!/usr/bin/env bash
# Starts the stand-in controller (stubs/device) on loopback: TCP 5005, UDP 5007, UDP 13769.
# Usage: bash stubs/device/run.sh [MODEL [WIDTH [HEIGHT [COLOUR]]]], e.g. BX-6Q2 128 64 255
# (model as the app names it; colour 1 single, 3 double, 7 triple, 255 full). Ctrl-C stops it.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q test-compile org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath \
  -Dmdep.outputFile=target/device.classpath
exec java -cp "target/test-classes:target/classes:$(cat target/device.classpath)" device.Device "$@"
