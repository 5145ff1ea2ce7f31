#!/usr/bin/env bash
# Part of the Maven build (tests and the run only): lays out target/stub-host for the stand-in server in
# stubs/server — a JVM hosts file sending every backend host of the app to 127.0.0.1, a self-signed
# certificate for those hosts (on 127.0.0.1, or the loopback address given as $2) (server.p12) and a trust store holding it (trust.p12), and the files it serves.
set -euo pipefail
D="$1"; IP="${2:-127.0.0.1}"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$D"
hosts=$(grep -v '^\s*$' "$ROOT/stubs/server/hosts")
{ echo "127.0.0.1 localhost"; for h in $hosts; do echo "$IP $h"; done; } > "$D/hosts"
if [ ! -f "$D/server.p12" ] || [ "$ROOT/stubs/server/hosts" -nt "$D/server.p12" ]; then
  rm -f "$D/server.p12" "$D/trust.p12" "$D/server.cer"
  san=$(for h in $hosts localhost; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stub-server" \
    -ext "SAN=${san%,},ip:$IP" -keystore "$D/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit -noprompt
  keytool -exportcert -alias stub -keystore "$D/server.p12" -storepass changeit -file "$D/server.cer"
  keytool -importcert -alias stub -file "$D/server.cer" -keystore "$D/trust.p12" -storetype PKCS12 -storepass changeit -noprompt
fi
# the update package that version/get offers
printf 'stand-in update package\n' > "$D/update.apk"
