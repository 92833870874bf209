#!/bin/bash
# Run by Maven (generate-sources). Unpacks the AARs listed in target/aars.txt, puts their classes on the
# class path (target/classes), merges their res/ with aapt v1 into target/resources.ap_ + R.java, and
# writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target A=target/aars PKG=com.jalrofen.bikewise.pro
FW=/usr/share/android-framework-res/framework-res.apk   # apt-get install aapt android-framework-res
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main pom.xml aapt.sh tools -newer $T/resources.ap_ | head -1)" ]; then
  echo "aapt.sh: resources up to date"; exit 0
fi
rm -rf $A $T/generated-sources/r && mkdir -p $A $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=() P=()
for aar in $(tr ':' ' ' < $T/aars.txt); do
  d=$A/$(basename "$aar" .aar); unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] || continue
    # Old Support Library only (no AndroidX references yet): rewrite it to AndroidX.
    if unzip -p "$j" | grep -ca 'android/support/v' >/dev/null && ! unzip -p "$j" | grep -ca 'androidx/' >/dev/null; then
      java -cp "$T/jetifier/*" tools/Jetify.java "$j" "$j.x" 2>/dev/null && mv "$j.x" "$j"; fi
    unzip -qo "$j" -d $T/classes; done
  rm -rf "$d"/res/*-v3[0-9]*                         # API 30+ resources: framework-res.apk is API 29
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf $T/classes/META-INF
# aapt v1 does not know some aapt2-era syntax found in current AARs: rewrite it.
find $A -path '*/res/*' -name '*.xml' | perl -e '
  chomp(my @files = <STDIN>); local $/; my (%m, %f);
  for (@files) { open F, "<", $_ or die; $f{$_} = <F>; close F;
    $m{$1} = $2 while $f{$_} =~ m{<macro name="([^"]+)">\s*(.*?)\s*</macro>}gs }
  for (keys %f) { my $s = $f{$_};
    $s =~ s{<macro name=.*?</macro>}{}gs;                               # <macro>: inline it
    1 while $s =~ s{\@macro/(\w+)}{$m{$1} // die "macro $1"}ge;
    $s =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;    # <id/> shorthand
    $s =~ s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    $s =~ s{(<attr\b[^>]*\bname="android:[^>]*>)}{(my $t = $1) =~ s/\s+format="[^"]*"//; $t}ge;
    $s =~ s{<attr name="android:lStar"}{<attr name="android_lStar" format="float"}g; # API 31 attr:
    $s =~ s{<item name="android:lStar">[^<]*</item>|\s+android:lStar="[^"]*"}{}g;     # not in API 29
    $s =~ s{"\@id/}{"\@+id/}g unless m{/values[^/]*/};                   # forward @id references
    if ($s ne $f{$_}) { open F, ">", $_ or die; print F $s; close F }
  }'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I $FW \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" $PKG > $T/test-classes/com/android/tools/test_config.properties
