#!/bin/bash
# Builds the app's resources with Debian's aapt v1 (run by the pom at generate-sources):
# unpacks the aars, rewrites resource forms aapt v1 cannot read, builds the "android" extension
# package, compiles R and resources.ap_, and writes each aar's R class from its R.txt.
# usage: build/aapt.sh BASEDIR TARGET ANDROID_ALL_JAR        (AAPT_PURE=1 skips fix and ext)
set -euo pipefail
B=$1; T=$2; ALL=$3
FW=/usr/share/android-framework-res/framework-res.apk
AAR=$T/aar; OUT=$T/aapt; GEN=$T/generated-sources/r
rm -rf "$AAR" "$OUT" "$GEN"; mkdir -p "$AAR" "$OUT/app-res" "$GEN"
tool() { java "$B/build/AarRes.java" "$@"; }
quiet() { grep -v -e 'entry count inconsistent' -e 'is beyond type entryCount' -e '^\s*$' -e 'is neither a directory nor file' >&2 || true; }

tool unpack "$T/aar-files" "$AAR"
[ -d "$B/src/main/res" ] && cp -r "$B/src/main/res/." "$OUT/app-res/"
RES=(-S "$OUT/app-res"); ASSETS=(); INC=()
[ -d "$B/src/main/assets" ] && ASSETS+=(-A "$B/src/main/assets")
for d in "$AAR"/*/; do
  [ -d "$d/res" ] && RES+=(-S "${d}res")
  [ -d "$d/assets" ] && ASSETS+=(-A "${d}assets")
done
if [ -z "${AAPT_PURE:-}" ]; then
  tool fix "$OUT/app-res" "$AAR"/*/res
  tool ext "$ALL" "$FW" "$OUT/ext"
  aapt package -f -x -M "$OUT/ext/AndroidManifest.xml" -S "$OUT/ext/res" -F "$OUT/android-ext.apk" 2>&1 | quiet
  INC+=(-I "$OUT/android-ext.apk")
fi
CMD=(aapt package -f -m --auto-add-overlay --no-version-vectors -M "$B/src/main/AndroidManifest.xml"
  "${INC[@]}" -I "$FW" "${RES[@]}" "${ASSETS[@]}" --output-text-symbols "$OUT" -J "$GEN" -F "$OUT/resources.ap_")
echo "${CMD[@]}" > "$OUT/command.txt"
set +e; "${CMD[@]}" 2> "$OUT/aapt.err"; rc=$?; set -e
quiet < "$OUT/aapt.err"
[ $rc -eq 0 ] || exit $rc
tool rjava "$OUT/R.txt" "$AAR" "$GEN"
