#!/usr/bin/env bash
# Builds R and the resource apk with Debian's aapt over src/main/res and every unpacked aar's res/,
# puts each aar's classes on the classpath, and tells Robolectric where the apk is.
set -euo pipefail
out=target
mkdir -p $out/classes $out/generated-sources/r $out/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for aar in $(find $out/aars -name '*.aar' | sort); do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  manifest=$dir/AndroidManifest.xml
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $out/classes; done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)")
  fi
done
# aars only the tests use (Robolectric's androidx.test) go on the test classpath alone
for aar in $(find $out/test-aars -name '*.aar' | sort); do
  [ -f "$out/aars/${aar#$out/test-aars/}" ] || unzip -qo "$aar" classes.jar -d "${aar%.aar}"
  [ -f "$out/aars/${aar#$out/test-aars/}" ] || unzip -qo "${aar%.aar}/classes.jar" -d $out/test-classes
done
aapt package -f -m --auto-add-overlay \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $out/generated-sources/r -F $out/resources.ap_
cat > $out/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.rennolix.officemanager
PROPS
