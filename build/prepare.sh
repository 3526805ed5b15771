#!/usr/bin/env bash
# Prepares the Android build before Maven compiles (run by exec-maven-plugin at generate-sources):
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes onto the
#     class path (target/classes), its res/ for aapt (with the fixes that Debian's aapt v1 needs);
#  2. runs aapt: zhy.iot.R and one R per library package, and the resource package that
#     Robolectric reads through com/android/tools/test_config.properties;
#  3. copies the app's sources to compile: the files named in the list (globs, relative to
#     src/main/java; the profile "full" names them all), less those of build/left-out.txt.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$1 list=$2 framework=$3
cd "$base"
aars=$target/aars unpacked=$target/aar
mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/r"

res_dirs=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
    if [ -d "$dir/res" ]; then
      # aapt v1 knows no android:lStar (API 31), refuses <id> tags in values and a library's
      # redefinition of an android: attr ...
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -e '/android:lStar/d' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#' \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
      # ... nor an attr named twice in one styleable (constraintlayout 2.x).
      find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -i -ne '
        %seen = () if /<declare-styleable/;
        print unless /^\s*<attr name="[^"]*"\s*\/>\s*$/ && $seen{$_}++' {} +
      # ... nor a layout's reference to an id that the file declares further down.
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

extra=$(IFS=:; echo "${packages[*]:-}")
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res "${res_dirs[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, which is left out of its res
# above: put android:lStar (0x01010647 on the SDK that Robolectric runs) back into the styleable,
# after the other android attrs, as aapt orders them.
find "$target/generated-sources/r" -name R.java -exec perl -0pi -e '
  if (/int\[\] ColorStateListItem = \{\s*([^}]*?)\s*\}/) {
    my @ids = split /\s*,\s*/, $1;
    my $at = grep { /^0x0101/ } @ids;
    splice @ids, $at, 0, "0x01010647";
    my $list = join(", ", @ids);
    s/(int\[\] ColorStateListItem = \{)\s*[^}]*\}/$1\n            $list\n        }/;
    s/(int ColorStateListItem_\w+ = )(\d+);/$1 . ($2 >= $at ? $2 + 1 : $2) . ";"/ge;
    s/(\n(\s*)public static int ColorStateListItem_alpha = )/\n$2public static int ColorStateListItem_android_lStar = $at;$1/;
  }' {} +

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=zhy.iot
PROPS

# The sources to compile: the files that the list names (globs relative to src/main/java), less
# those of build/left-out.txt.
out=$target/generated-sources/app
rm -rf "$out" && mkdir -p "$out"
shopt -s globstar nullglob
names() { grep -v -e '^\s*#' -e '^\s*$' "$1" | sed 's/\s*#.*//' | while read -r pattern; do
  for f in $pattern; do [ -f "$f" ] && echo "$f"; done
done | sort -u; }
(cd src/main/java && comm -23 <(names "$base/$list") <(names "$base/build/left-out.txt") \
  | xargs -r cp --parents -t "$out")
