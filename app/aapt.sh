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
# Debian's aapt (v1) knows no res/navigation/ folder: the navigation graphs live in res/xml/ as *_nav_graph.xml,
# and R.navigation names them with their R.xml ids, as the Android build's R would.
r="$rdir/com/lanvinix/android/R.java"
graphs=$(sed -n '/public static final class xml {/,/^    }/p' "$r" | grep -E '_nav_graph=' || true)
if [ -n "$graphs" ]; then
  python3 - "$r" "$graphs" <<'PY'
import sys
path, graphs = sys.argv[1], sys.argv[2]
src = open(path).read()
cls = "    public static final class navigation {\n" + graphs + "\n    }\n"
i = src.rindex("}")
open(path, "w").write(src[:i] + cls + src[i:])
PY
fi
