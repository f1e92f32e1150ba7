#!/bin/sh
# Makes what the stand-in server and the test JVM need under <build dir>/stand-in/ (never committed):
# server.p12, a self-signed key for every name in stubs/server/hosts; trust.p12, its certificate, for
# -Djavax.net.ssl.trustStore; hosts, those names on a loopback address derived from the checkout's path,
# so that builds of other checkouts running at the same time each reach their own server.
# usage: sh src/build/tls.sh <basedir> <build dir>
set -e
hosts=$1/stubs/server/hosts
out=$2/stand-in
mkdir -p "$out"
if [ "$out/trust.p12" -nt "$hosts" ] && [ -f "$out/server.p12" ] && [ -f "$out/hosts" ]; then exit 0; fi
names=$(sed -e 's/#.*//' "$hosts" | awk '{ for (i = 2; i <= NF; i++) print $i }')
san=$(printf 'dns:%s,' $names)
n=$(printf %s "$1" | cksum | cut -d' ' -f1)
rm -f "$out/server.p12" "$out/trust.p12"
keytool -genkeypair -alias stand-in -keyalg RSA -keysize 2048 -dname CN=stand-in -ext "SAN=${san%,}" \
  -validity 3650 -storetype PKCS12 -keystore "$out/server.p12" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias stand-in -storetype PKCS12 -keystore "$out/server.p12" -storepass changeit -file "$out/server.cer"
keytool -importcert -noprompt -alias stand-in -file "$out/server.cer" -storetype PKCS12 -keystore "$out/trust.p12" -storepass changeit
sed "s/^127\.0\.0\.1/127.$((n / 65536 % 256)).$((n / 256 % 256)).$((n % 250 + 2))/" "$hosts" > "$out/hosts"
