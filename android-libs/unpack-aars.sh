#!/usr/bin/env bash
# Unzips the AARs that maven-dependency-plugin copied into $1/aar-files: each classes.jar and libs/*.jar
# into $1/classes (this module's output, an ordinary class-path entry), and each res/ and
# AndroidManifest.xml into $1/aars/<name>/ for aapt. Writes $1/aars/res-dirs.txt (res folders in the order
# of this module's pom, lower libraries first) and $1/aars/packages.txt (their packages, ':'-joined).
set -euo pipefail
target=$1
here=$(cd "$(dirname "$0")" && pwd)
out=$target/aars
rm -rf "$out"
mkdir -p "$out" "$target/classes"
: > "$out/res-dirs.txt"
packages=()
for coord in $(grep -oE '<groupId>[^<]+</groupId><artifactId>[^<]+</artifactId>' "$here/pom.xml" \
      | sed -E 's|<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>|\1.\2|'); do
  for aar in "$target"/aar-files/*/"$coord"-[0-9]*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$out/$name
    mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true)
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar")
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      echo "$dir/res" >> "$out/res-dirs.txt"
    fi
    pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [[ " ${packages[*]-} " != *" $pkg "* ]] && packages+=("$pkg")
  done
done
# The served fused location client needs the Google Play services app, which is not here: stubs/ stands in
# for that one class (com.google.android.gms.location.FusedLocationProviderClient), so the served one is left out.
rm -f "$target"/classes/com/google/android/gms/location/FusedLocationProviderClient*.class
# Likewise the advertising id client, which asks the Play services app too: stubs/ stands in for
# com.google.android.gms.ads.identifier.AdvertisingIdClient.
rm -f "$target"/classes/com/google/android/gms/ads/identifier/AdvertisingIdClient*.class
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA
(IFS=:; echo "${packages[*]}") > "$out/packages.txt"
