#!/usr/bin/env bash
# Unpacks the aars into target/classes and makes R classes and the resource apk with Debian's aapt.
set -e
T=target
mkdir -p $T/generated-sources/r $T/classes
res=(-S src/main/res); pk=()
for f in $T/aar-files/*.aar; do n=$(basename $f .aar); [ -d $T/aars/$n ] || { mkdir -p $T/aars/$n; unzip -qo $f -d $T/aars/$n; }; done
for d in $T/aars/*/; do
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x META-INF/MANIFEST.MF 2>/dev/null || true)
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then n=$(basename $d); rm -rf $T/lib-res/$n; mkdir -p $T/lib-res; cp -r $d/res $T/lib-res/$n; find $T/lib-res/$n -name "*.xml" -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +; find $T/lib-res/$n -name '*.xml' -exec sed -i -E '/android:lStar/d' {} +; rm -rf $T/lib-res/$n/*-v3[1-9]*; res+=(-S $T/lib-res/$n); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -f $d/R.txt ] && [ -s $d/R.txt ] && pk+=($p)
done
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
echo "android_custom_package=com.codemunch.calmevio" >> $T/test-classes/com/android/tools/test_config.properties
