#!/bin/sh
# Unpacks the AARs into target/classes; aapt makes R (target/r) and target/resources.ap_.
set -e
cd target
mkdir -p classes r
res= packages=
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    --extra-packages "${packages#:}" -A ../stubs/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
