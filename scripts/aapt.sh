#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (their classes into target/classes), then
# compiles the app's and the AARs' resources with aapt: R.java for every R package the code uses,
# the resource APK (with src/main/assets) and test_config.properties that Robolectric reads, and BuildConfig.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
res=(-S src/main/res); pk=(melnoto.ui.userprivate melnoto.ui.module_special_offer melnoto.ui.module_core
  com.melnoto.module.actionmenu module.ui.dropmenu com.wjabase com.wj.ktutils com.shuyu.gsyvideoplayer.lib)
mkdir -p $t/classes $t/aar-classes
for a in $t/aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/aar-classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/aar-classes; done
  # the support-library AARs are there for ARouter's classes; their resources clash with AndroidX's
  case "$(basename "$d")" in support-*) continue;; esac
  # aapt reads ids declared as <item type="id">, not the newer <id> tag, and no format on android: attrs
  [ -d "$d/res" ] && { sed -i -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    "$d"/res/values*/*.xml 2>/dev/null || true; res+=(-S "$d/res"); }
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk+=("$p")
done
# Robolectric's own AARs (androidx.test) go to the test class path
mkdir -p $t/test-classes
for a in $t/test-aars/*.aar; do [ -f "$a" ] && unzip -qo -p "$a" classes.jar > $t/test.jar && unzip -qo $t/test.jar -d $t/test-classes; done
g=$t/generated-sources/r
rm -rf $g; mkdir -p $g/com/melnoto/palmtourism $t/classes/com/android/tools; cp -r $t/aar-classes/. $t/classes/
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pk[*]}")" \
  -A src/main/assets -J $g -F $t/resources.ap_
cat > $g/com/melnoto/palmtourism/BuildConfig.java <<J
package com.melnoto.palmtourism;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
J
cat > $t/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.melnoto.palmtourism
P
