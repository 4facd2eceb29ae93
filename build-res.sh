#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt (no Android SDK here): unpacks the AARs that Maven
# copied to target/, puts their classes on the class path, writes R.java for the app and for each
# library package, and the resources apk that Robolectric loads the app from.
set -e
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() packages=()
for aar in $t/test-aars/*.aar; do
    name=$(basename "$aar" .aar)
    mkdir -p $t/aar/$name && unzip -q -o "$aar" -d $t/aar/$name
    # Robolectric's own AARs go to the test class path only
    out=$t/test-classes
    [ -f $t/aars/$name.aar ] && out=$t/classes
    for jar in $t/aar/$name/classes.jar $t/aar/$name/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $out
    done
    if [ "$out" = $t/classes ] && [ -d $t/aar/$name/res ]; then
        res+=(-S $t/aar/$name/res)
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$name/AndroidManifest.xml | head -1)")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
echo "android_resource_apk=$(pwd)/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
