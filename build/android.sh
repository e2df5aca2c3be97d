#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here. Maven has copied the AARs into target/aars
# (and the test-only ones into target/test-aars); this script unpacks each, puts its classes on the
# class path (target/classes, or target/test-classes for the test-only ones), and compiles
# src/main/res together with the AARs' res through Debian's aapt into target/resources.ap_ and one
# R class per package the code names, all with the same ids. It also writes Robolectric's
# resource config for the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target

# the R packages that the app's code names, besides the AARs' own
packages=com.quaralix.wuudriver:cn.seldenor.callcar:cn.seldenor.common:cn.seldenor.intercitybus
packages+=:cn.seldenor.lpublic:cn.seldenor.mspecially:cn.seldenor.msubstitute:cn.seldenor.order
packages+=:cn.seldenor.taxi:com.bellano.module_person

res_dirs=()
unpack() { # $1: folder of .aar files, $2: where their classes go
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        local dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
        [ -d "$dir/res" ] || continue
        local package
        package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
        packages+=":$package"
        # aapt v1 knows neither android:lStar (not in its framework) nor the short <id name="x"/>
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e '/<attr name="android:lStar"\/>/d' \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_dirs+=(-S "$dir/res")
    done
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.quaralix.wuudriver
CONFIG
