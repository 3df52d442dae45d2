#!/usr/bin/env bash
# Starts Debian's mosquitto quietly on 127.0.0.1:${MQTT_PORT:-18830} in the background and prints its pid.
set -euo pipefail
port="${MQTT_PORT:-18830}"
conf="$(mktemp)"
printf 'listener %s 127.0.0.1\nallow_anonymous true\npersistence false\nlog_dest none\n' "$port" > "$conf"
/usr/sbin/mosquitto -c "$conf" > /dev/null 2>&1 &
pid=$!
for _ in $(seq 1 50); do
  (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  sleep 0.1
done
echo "$pid"
