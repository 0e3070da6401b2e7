#!/bin/bash
# Runs in generate-sources (pom.xml). Maven copies the AARs to target/aar/{main,test} but puts none
# on a class path: their classes go into target/classes (test AARs' into target/aar/test-classes,
# which surefire adds to the class path, out of its scan for tests), and
# Debian's aapt makes R for the app and each library with resources, and the resources apk that
# Robolectric reads through com/android/tools/test_config.properties.
set -e
framework=$1
t=target
mkdir -p $t/classes $t/aar/test-classes $t/test-classes/com/android/tools $t/generated-sources/r $t/aar/x
res=(-S src/main/res)
packages=()
for scope in main test; do
  out=$t/classes
  [ $scope = test ] && out=$t/aar/test-classes
  for aar in $t/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    dir=$t/aar/x/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
    done
    if [ $scope = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res+=(-S "$dir/res")
      packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
    fi
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.tech.setgifwallpaper
PROPS
