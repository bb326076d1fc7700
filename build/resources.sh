#!/usr/bin/env bash
# Android build step that Maven runs in generate-sources: puts each AAR's classes on the class
# path (target/classes) and compiles the app's res/ with every library's res/ through Debian's
# aapt into the R classes and the resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
aars=$target/aars
mkdir -p $aars $target/classes $target/generated-sources/r $target/test-classes/com/android/tools
res_args=(-S src/main/res)
packages=()
for aar in $target/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name/
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        # Debian's aapt reads ids declared as <item type="id">, not the newer <id> tag.
        [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
    fi
    if [ ! -f "$target/classes/.aar-$name" ]; then
        for jar in "$dir"classes.jar "$dir"libs/*.jar; do
            [ -f "$jar" ] && unzip -qqo "$jar" -x 'META-INF/MANIFEST.MF' -d $target/classes
        done
        touch "$target/classes/.aar-$name"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$package" ] && packages+=("$package")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J $target/generated-sources/r -F $target/resources.ap_
cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.almefen.typing.keyboard.arabickeyboard
PROPS
