#!/usr/bin/env bash
# Compiles the app: Kotlin first (the embeddable compiler with the Android Extensions plugin, which reads
# the Java sources too), then javac over the Java sources against its output. Sources come from
# src/main/java, stubs/ and the generated R/BuildConfig; scripts/not-compiling.txt names the files left out.
# Usage: compile.sh <compile class path> <kotlin compiler class path>
set -euo pipefail
cd "$(dirname "$0")/.."
cp=$1; kcp=$2; t=target; out=$t/classes
printf %s "$cp" > $t/cp.txt; printf %s "$kcp" > $t/kcp.txt
mkdir -p $out
grep -v '^\s*#' scripts/not-compiling.txt | sed '/^\s*$/d' | sort -u > $t/excluded.txt
find src/main/java stubs $t/generated-sources/r -type f \( -name '*.kt' -o -name '*.java' \) | sort \
  | grep -vxF -f $t/excluded.txt > $t/sources.txt || true
grep '\.java$' $t/sources.txt > $t/java-sources.txt || true
# nothing to do when no source and no resource changed since the last good compile
h=$( (cat $t/sources.txt; xargs cat < $t/sources.txt; find src/main/res -type f | sort | xargs cat) | sha1sum | cut -c1-40)
[ -f $t/compile.hash ] && [ "$(cat $t/compile.hash)" = "$h" ] && { echo "compile: up to date"; exit 0; }
rm -f $t/compile.hash
if grep -q '\.kt$' $t/sources.txt; then
  java -Xmx4g -Xss8m -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
    -XXLanguage:-ProhibitNonExhaustiveWhenOnAlgebraicTypes \
    -jvm-target 11 -nowarn -d $out \
    -classpath "$t/aar-classes:$cp" \
    -Xplugin=$t/kt-plugins/kotlin-android-extensions.jar \
    -P plugin:org.jetbrains.kotlin.android:package=com.melnoto.palmtourism \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
    $(cat $t/sources.txt)
fi
[ -s $t/java-sources.txt ] && javac --release 11 -encoding UTF-8 -nowarn -XDsuppressNotes -proc:none -Xmaxerrs 2000 \
  -d $out -cp "$out:$cp" @$t/java-sources.txt
echo "$h" > $t/compile.hash
