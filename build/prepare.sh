#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class path, compiles the
# resources with aapt into R and target/resources.ap_, and lays out in target/src the sources
# that are not on pom.xml's exclusion list.
# Usage: build/prepare.sh FRAMEWORK_RES_APK
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK="$1"
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources/r $T/res-fixed

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
main_aars=$(split $T/aars-main.txt)
test_aars=$(split $T/aars-test.txt)

# An AAR once: unzip, put classes.jar and libs/*.jar into the given classes folder.
unpack() {
  local aar="$1" into="$2" name dir
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  if [ ! -f "$dir/.classes-$(basename "$into")" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$into" -x 'META-INF/*'
    done
    touch "$dir/.classes-$(basename "$into")"
  fi
  # The resources, with the fix-ups aapt v1 needs (BUILD-NOTES.md), once.
  if [ -d "$dir/res" ] && [ ! -d "$T/res-fixed/$name" ]; then
    cp -r "$dir/res" "$T/res-fixed/$name"
    for q in "$T/res-fixed/$name"/*-v3[0-9]* "$T/res-fixed/$name"/*-v30; do
      [ -e "$q" ] && rm -rf "$q"
    done
    find "$T/res-fixed/$name" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<dimen name="([^"]+)">(-?[0-9.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
      s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
      s/<attr format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g;'
    find "$T/res-fixed/$name" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/="\@id\//="\@+id\//g'
  fi
}

for aar in $main_aars; do unpack "$aar" $T/classes; done
for aar in $test_aars; do
  case " $(echo $main_aars) " in *" $aar "*) ;; *) unpack "$aar" $T/test-classes ;; esac
done

# aapt: the app's res first, each AAR's res after it as an overlay, in resolution order.
res_args=(-S src/main/res)
packages=()
for aar in $main_aars; do
  name=$(basename "$aar" .aar)
  [ -d "$T/res-fixed/$name" ] && res_args+=(-S "$T/res-fixed/$name")
  if [ -s "$T/aars/$name/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aars/$name/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
stamp=$T/.aapt-stamp
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml -newer $stamp -print -quit)" ]; then
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res_args[@]}" \
    -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_
  touch $stamp
fi

# The sources that the build compiles: src/main/java less the exclusion list (hard links).
sed -n 's/.*<exclude>\(.*\)<\/exclude>.*/\1/p' pom.xml | sort >$T/excluded.txt
rm -rf $T/src; mkdir -p $T/src
(cd src/main/java && find . -name '*.kt' -o -name '*.java') | sed 's|^\./||' | sort | comm -23 - $T/excluded.txt |
while read -r f; do
  mkdir -p "$T/src/$(dirname "$f")"; ln -f "src/main/java/$f" "$T/src/$f"
done
