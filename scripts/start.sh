#!/usr/bin/env bash
# The start: runs the app under Robolectric from its manifest (AppStart), with mosquitto on
# 127.0.0.1:${MQTT_PORT:-18830} and the API stand-in, and prints what its top window shows.
set -euo pipefail
cd "$(dirname "$0")/.."
port="${MQTT_PORT:-18830}"
broker="$(MQTT_PORT="$port" bash scripts/broker.sh)"
trap 'kill "$broker" 2>/dev/null || true' EXIT
mvn -B -q test -Dtest=AppStart -Dredirect.output=false -Dsurefire.failIfNoSpecifiedTests=false -Dmqtt.port="$port"
