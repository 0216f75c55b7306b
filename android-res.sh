#!/usr/bin/env bash
# Android part of the Maven build, run by exec-maven-plugin in generate-sources, from the project dir.
# In:  target/aar-main.txt and target/aar-test.txt, the AAR files of the compile+runtime and of the test scope,
#      as listed by maven-dependency-plugin:build-classpath.
# Out: each AAR's classes.jar (and libs/*.jar) unpacked into target/classes resp. target/test-classes, so it is on
#      the compile and test class paths; R.java for the app and every library package in target/generated-sources/r;
#      the resource apk target/resources.ap_, which Robolectric reads (see com/android/tools/test_config.properties).
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq && $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

T=target res=(-S src/main/res) pkgs=(com.zhy.autolayout)  # SocketService reads com.zhy.autolayout.R.string.app_name
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
for scope in main test; do
  classes=$T/classes; [ $scope = test ] && classes=$T/test-classes
  IFS=: read -ra aars < $T/aar-$scope.txt || true
  for aar in "${aars[@]}"; do
    d=$T/aar/$(basename "$aar" .aar)
    rm -rf "$d"; unzip -qo "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? = 11 ]  # 11: a pattern had no match
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$jar" ] || unzip -qo "$jar" -d $classes; done
    [ $scope = main ] || continue
    # the old support library is there for Glide 4.8.0's classes only; its resources clash with androidx's
    case "$aar" in */com/android/support/*|*/android/arch/*) continue;; esac
    [ ! -d "$d/res" ] || res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$FRAMEWORK" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | grep . | sort -u | paste -sd:)" \
  -J $T/generated-sources/r -F $T/resources.ap_
