#!/bin/bash
# Generates R.java (app package + every AAR package that has an R.txt) and a binary resources apk for Robolectric,
# using Debian's aapt (v1) linked against Debian's framework-res.apk (API 29).
# args: <basedir> <build dir> <framework-res.apk>
set -euo pipefail
BASE=$1; T=$2; FW=$3
AAR=$T/aar
RES=$T/aapt-res            # filtered copies of library res/
GEN=$T/generated-sources/r
APK=$T/resources.ap_
CFG=$T/generated-test-resources/robolectric/com/android/tools
stamp=$T/aapt.stamp
if [ -f "$stamp" ] && [ -f "$APK" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$T/aar-files" "$T/aar-files-test" -newer "$stamp" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$RES" "$GEN" "$AAR" "$T/aar-test"; mkdir -p "$RES" "$GEN" "$CFG" "$AAR" "$T/aar-test"

# explode each AAR (copied by maven-dependency-plugin) into target/aar[-test]/<file name without .aar>/
explode() {
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$2/$(basename "$f" .aar)" 2>/dev/null || [ $? -eq 11 ]
  done
}
explode "$T/aar-files" "$AAR"
explode "$T/aar-files-test" "$T/aar-test"

res_args=(); pkgs=(); asset_args=()
for d in "$AAR"/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    cp -r "$d/res" "$RES/$name"
    res_args+=(-S "$RES/$name")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
  if [ -d "$d/assets" ]; then asset_args+=(-A "$d/assets"); fi
done

# aapt v1 + API 29 framework: drop references to attributes/features it does not know
aapt dump resources "$FW" | sed -n 's/^ *spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z_]*\):.*/\1/p' > "$T/framework-attrs.txt"
python3 "$BASE/src/build/filter_res.py" "$RES" "$T/framework-attrs.txt"

pkgs+=(com.vallenix.horizon.live)  # the live classroom's code names its R under its own package
extra=$(IFS=:; echo "${pkgs[*]}")
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" \
  -A "$BASE/src/main/assets" "${asset_args[@]}" \
  -I "$FW" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$APK"
set +x
python3 "$BASE/src/build/fix_r.py" "$GEN" "$AAR" "$T/framework-attrs.txt"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=com.vallenix.horizon
PROPS
touch "$stamp"
echo "aapt: R.java for com.vallenix.horizon + ${#pkgs[@]} library packages"
