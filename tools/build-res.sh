#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (jetifying pre-AndroidX ones), puts their classes into
# target/classes, and runs Debian's aapt on the app's and the libraries' resources: R.java for the app and the
# library packages, and target/aapt/resources.apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p $T/classes $T/aar-x $T/aar-jetified $T/aapt $T/generated-sources/r
rm -rf $T/aar-x/* $T/generated-sources/r/*

jetifier_cp() {
  local opts=(-B -q -f tools/jetifier-classpath.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$T/jetifier.cp")
  [ -n "${MAVEN_REPO:-}" ] && opts+=(-Dmaven.repo.local="$MAVEN_REPO")
  [ "${OFFLINE:-}" = "offline=true" ] && opts+=(-o)
  [ -f $T/jetifier.cp ] || mvn "${opts[@]}" >/dev/null
  cat $T/jetifier.cp
}

res_dirs=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  refs=$( { [ -f "$dir/classes.jar" ] && unzip -p "$dir/classes.jar"; } | grep -aoE 'android/support/|androidx/' | sort -u || true)
  if [ "$refs" = "android/support/" ]; then
    out=$T/aar-jetified/$name.aar
    [ -f "$out" ] || java -cp "$(jetifier_cp)" tools/Jetify.java "$aar" "$out"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$out" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes; done
  if [ -d "$dir/res" ]; then
    # aapt v1 does not read three aapt2-only forms used by newer AARs
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="android:([^"]+)"\s*/>#<attr name="android:\1"/>#g' {} +
    find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# R classes only for the library packages that some code names
used=()
for pkg in "${packages[@]}"; do
  p=${pkg//./\/}/R
  if grep -rqs --include='*.class' "$p" $T/classes || grep -rqs "${pkg}.R\b" src/main/java stubs 2>/dev/null; then used+=("$pkg"); fi
done
extra=$(IFS=:; echo "${used[*]}")

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -J $T/generated-sources/r ${extra:+--extra-packages "$extra"} \
  -F $T/aapt/resources.apk
