#!/usr/bin/env bash
# Unpacks each AAR that Maven resolved (target/aars.txt) onto target/classes, fixes its res for aapt v1,
# then makes R for the app and every library, and target/app.ap_ (resources + assets) for Robolectric.
set -euo pipefail
out=target/aars
mkdir -p "$out" target/classes target/generated-sources/r
res=() pkgs=()
for aar in $(tr ':' ' ' < target/aars.txt); do
    dir="$out/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
        done
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                -e 's/<id name=/<item type="id" name=/g' \
                -e '/<attr [^>]*name="android:/ s/[[:space:]]format="[^"]*"//' {} +
            find "$dir/res" -name '*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
        fi
    fi
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target/generated-sources/r \
    --extra-packages "$extra"
