#!/usr/bin/env bash
# The census: compiles every first-commit .java and .kt file under src/main/java (the exclusion
# list ignored) together with stubs/ and R, without stopping at the first errors, and prints the
# errors left per file, per top folder and in all.
# Kotlin is compiled first (kotlinc, with the Java sources for reference); javac then compiles all
# .java files against kotlinc's output. kotlinc writes no classes while any of its files fails, so
# the failing Kotlin files are dropped from further kotlinc runs until the rest compiles; a Java
# file that uses a Kotlin class that doesn't compile counts those uses as its own errors too.
# Usage: build/census.sh [--quiet]   (--quiet: the per-folder table and the total only)
set -uo pipefail
cd "$(dirname "$0")/.."
T=target/census
rm -rf $T; mkdir -p $T/kotlin $T/java
mvn -q -B generate-sources >$T/mvn.log 2>&1 || { cat $T/mvn.log; exit 1; }
(cd build/kotlinc && mvn -q -B dependency:build-classpath -Dmdep.outputFile=../../$T/kotlinc.txt >/dev/null 2>&1) || exit 1

cp=$(cat target/jars.txt)
for jar in target/aars/*/classes.jar target/aars/*/libs/*.jar; do [ -f "$jar" ] && cp="$cp:$jar"; done
find src/main/java -name '*.kt' | sort >$T/kt.txt
find src/main/java stubs target/generated-sources/r -name '*.java' 2>/dev/null | sort >$T/java.txt

# kotlinc writes no classes while any of its files fails: its first run over all .kt files gives
# the Kotlin errors; then the failing files are dropped until the rest compiles, for javac.
cp $T/kt.txt $T/kt-run.txt
: >$T/kotlin.log
while [ -s $T/kt-run.txt ]; do
  rm -rf $T/kotlin; mkdir -p $T/kotlin
  java -Xmx4g -cp "$(cat $T/kotlinc.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -jvm-target 17 -nowarn -cp "$cp" -d $T/kotlin \
    $(cat $T/kt-run.txt) src/main/java stubs target/generated-sources/r >$T/kotlin-run.log 2>&1
  [ -s $T/kotlin.log ] || cp $T/kotlin-run.log $T/kotlin.log
  failed=$(grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error:' $T/kotlin-run.log | sed -E 's/^([^:]+):.*/\1/' | sort -u)
  [ -z "$failed" ] && break
  grep -vxF -f <(echo "$failed") $T/kt-run.txt >$T/kt-next.txt
  mv $T/kt-next.txt $T/kt-run.txt
done
javac -J-Xmx4g -XDshould-stop.ifError=FLOW -Xmaxerrs 1000000 -nowarn -proc:none -encoding UTF-8 \
  --release 17 -cp "$cp:$T/kotlin" -d $T/java @$T/java.txt >$T/javac.log 2>&1

# Error lines: "path:line: error: ..." (javac) and "path:line:col: error: ..." (kotlinc).
{
  grep -E '^[^ ]+\.java:[0-9]+: error:' $T/javac.log | sed -E 's/^([^:]+\.java):.*/\1/'
  grep -E '^[^ ]+\.(kt|java):[0-9]+:[0-9]+: error:' $T/kotlin.log 2>/dev/null | sed -E 's/^([^:]+):.*/\1/'
} | sed -E 's|^(\./)?||' >$T/errors.txt

[ "${1:-}" = "--quiet" ] || echo "== errors per file"
[ "${1:-}" = "--quiet" ] || sort $T/errors.txt | uniq -c | sort -rn | awk '{printf "%6d  %s\n", $1, $2}'
echo "== errors per top folder"
sed -E 's|^src/main/java/([^/]+)/.*|src/main/java/\1|; s|^(stubs\|target)/.*|\1|' $T/errors.txt | sort | uniq -c | sort -rn | awk '{printf "%6d  %s\n", $1, $2}'
files=$(sort -u $T/errors.txt | wc -l)
total=$(wc -l <$T/errors.txt)
all=$(($(wc -l <$T/kt.txt) + $(grep -c '^src/main/java' $T/java.txt)))
echo "== total: $total errors in $files of $all first-commit files (javac log: $T/javac.log, kotlinc log: $T/kotlin.log)"
