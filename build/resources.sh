#!/usr/bin/env bash
# Puts the classes of every AAR on the class paths and links the app's resources with those of
# its libraries (Debian's aapt2), writing R for the app and each library package and the apk
# that Robolectric reads. Run by Maven in generate-sources, from the project's root, with the build folder as argument.
set -euo pipefail
T="${1:-target}"
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/res-compiled $T/generated-sources/r
for a in $(find $T/aar -name '*.aar'); do
  [ -d "${a%.aar}" ] || unzip -qo "$a" -d "${a%.aar}"
done
for j in $(find $T/aar/main -name '*.jar' -path '*/classes.jar' -o -path '*/libs/*.jar'); do unzip -qo "$j" -d $T/classes -x 'META-INF/*' || [ $? = 11 ]; done
for j in $(find $T/aar/test -name '*.jar' -path '*/classes.jar' -o -path '*/libs/*.jar'); do unzip -qo "$j" -d $T/test-classes -x 'META-INF/*' || [ $? = 11 ]; done
libs=() pkgs=()
for d in $(find $T/aar/main -name AndroidManifest.xml -printf '%h\n' | sort); do
  if [ -d "$d/res" ]; then
    z=$T/res-compiled/$(echo "$d" | tr '/' '_').zip
    [ -f "$z" ] || aapt2 compile --dir "$d/res" -o "$z"
    libs+=(-R "$z")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
aapt2 compile --dir src/main/res -o $T/res-compiled/app.zip
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --auto-add-overlay "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" "${libs[@]}" $T/res-compiled/app.zip
