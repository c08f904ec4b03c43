#!/usr/bin/env bash
# Unpacks the AAR dependencies and builds R and the resource package with Debian's aapt.
#   target/aar/main/*.aar : compile-scope AARs -> classes into target/classes, res into aapt
#   target/aar/all/*.aar  : the rest (test scope)  -> classes into target/test-classes
# Output: target/generated-sources/r (R.java), target/resources.ap_,
#         target/test-classes/com/android/tools/test_config.properties (for Robolectric).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar/unpacked
res_args=() ; pkgs=()
for aar in $T/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/unpacked/$name
  if [ ! -d "$dir" ]; then mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; fi
  if [ -f "$T/aar/main/$name.aar" ]; then out=$T/classes; else out=$T/test-classes; fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.classes-done" ]; then
    unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' && touch "$dir/.classes-done"
  fi
  if [ "$out" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.norrovan.library)
extra=$(IFS=:; echo "${pkgs[*]}")
stub_res=()
[ -d stubs/res ] && stub_res=(-S stubs/res)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --custom-package com.garlenia.bjnews --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${stub_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$FW" -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.garlenia.bjnews
PROPS
