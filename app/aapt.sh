#!/usr/bin/env bash
# Runs Debian's aapt over the app's res/ (first: the base, and the leftmost definition wins) and every AAR's
# res/ (in dependency order, as android-libs listed them). Writes R.java for the app and for each library
# package into $5, and the resource apk that Robolectric loads into $6.
set -euo pipefail
manifest=$1 res=$2 aars=$3 framework=$4 rdir=$5 apk=$6
args=(-S "$res")
while read -r dir; do args+=(-S "$dir"); done < "$aars/res-dirs.txt"
rm -rf "$rdir"; mkdir -p "$rdir" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" -I "$framework" "${args[@]}" \
  --extra-packages "$(cat "$aars/packages.txt")" -J "$rdir" -F "$apk"
