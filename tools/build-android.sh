#!/bin/bash
# generate-sources step: AAR classes -> target/classes (test-only AARs -> target/test-classes),
# sanitize AAR res, aapt v1 -> R.java + resources.ap_, and Robolectric's test_config.properties.
# usage: build-android.sh <basedir> <target-dir>
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$(mkdir -p "$2" && cd "$2" && pwd)
TOOLS=$BASE/tools
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

X=$T/aar-x; GEN=$T/generated-sources/aapt; OUT=$T/android
rm -rf "$X" "$GEN" "$OUT"; mkdir -p "$X" "$GEN" "$OUT" "$T/classes" "$T/test-classes/com/android/tools"

unpack_classes() { # $1 extracted-aar dir, $2 destination classes dir
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    if { unzip -p "$j" '*.class' 2>/dev/null || true; } | grep -a -q 'android/support/'; then
      python3 "$TOOLS/jetify.py" "$j" "$j.jetified"; mv "$j.jetified" "$j"
    fi
    unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 'META-INF/versions/*' -d "$dest" 2>/dev/null
  done
}

export FW_ATTRS=$OUT/fw-attrs.txt
aapt dump resources "$FW" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' | sed 's#.*/##' | sort -u > "$FW_ATTRS"

RES_ARGS=(); PKGS=()
for a in "$T"/aar/main/*.aar; do
  n=$(basename "$a" .aar); d=$X/$n
  mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  unpack_classes "$d" "$T/classes"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 "$TOOLS/sanitize.py" "$d/res"
    RES_ARGS+=(-S "$d/res")
  fi
done
# GoBackend needs the device: the stand-in in stubs/ replaces that one class (its inner classes stay)
rm -f "$T/classes/com/wireguard/android/backend/GoBackend.class"
# AARs that only the tests use (Robolectric's androidx.test:monitor, ...)
for a in "$T"/aar/test/*.aar; do
  n=$(basename "$a" .aar)
  [ -f "$T/aar/main/$n.aar" ] && continue
  d=$X/test-$n; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  unpack_classes "$d" "$T/test-classes"
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -v '^com.free.indeed.vpn$' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --extra-packages "$EXTRA" \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FW" -J "$GEN" -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || { cat "$OUT/aapt.log" >&2; exit 1; }

# the vpn-verify native library's stand-in, put on java.library.path by the tests and the start command
mkdir -p "$T/native" && gcc -shared -fPIC -o "$T/native/libvpn-verify.so" "$BASE/stubs/vpn-verify.c"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.free.indeed.vpn
EOF
echo "build-android: $(ls "$T"/aar/main/*.aar | wc -l) AARs, R for $(echo "$EXTRA" | tr ':' '\n' | wc -l) library packages, $(stat -c %s "$OUT/resources.ap_") bytes resources.ap_"
