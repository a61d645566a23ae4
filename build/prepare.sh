#!/bin/bash
# Run by Maven at generate-sources: unpacks the AARs that copy-dependencies left in target/aars
# (classes into target/classes, resources kept for aapt), then compiles the resources with Debian's aapt into R classes and an .ap_.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}; mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/test-classes/com/android/tools
FW=/usr/share/android-framework-res/framework-res.apk
res=(); pkgs=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar-x/$n
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    # this aapt refuses <id name=…/> and formats on android: attrs in AAR values files
    for v in "$d"/res/values*/*.xml; do [ -f "$v" ] || continue
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">\s*</id>#<item type="id" name="\1"/>#g' "$v"
      perl -0pi -e 's#<attr\s+format="[^"]*"\s+name="(android:[^"]*)"#<attr name="$1"#g; s#<attr\s+name="(android:[^"]*)"\s+format="[^"]*"#<attr name="$1"#g' "$v"
    done
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ -d "$d/res" ] && pkgs+=("$p")
done
own="com.yb.ballworld.baselib:com.yb.ballworld.user:com.yb.ballworld.main:com.yb.ballworld.score:com.yb.ballworld.match:com.yb.ballworld.information"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$own:$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.yb.ballworld
P
