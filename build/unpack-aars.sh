#!/usr/bin/env bash
# Unzips classes.jar (and libs/*.jar) of every AAR in $1 into the class folder $2.
set -euo pipefail
aars=$1; out=$2
mkdir -p "$out"
tmp=$(mktemp -d)
for aar in "$aars"/*.aar; do
  [ -e "$aar" ] || continue
  rm -rf "$tmp"/x && mkdir -p "$tmp"/x
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp"/x 2>/dev/null || true
  for jar in "$tmp"/x/classes.jar "$tmp"/x/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$out" || [ $? -eq 11 ]; }
  done
done
rm -rf "$tmp"
