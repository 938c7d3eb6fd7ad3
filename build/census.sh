#!/usr/bin/env bash
# The census: compiles every first-commit .java and .kt file under src/main/java (the exclusion
# list ignored) together with stubs/ and R, without stopping at the first errors, and prints the
# errors left per file, per top folder and in all.
# Kotlin is compiled first (kotlinc, all .kt files, with the Java sources for reference); javac
# then compiles all .java files against the classes of the Kotlin files that compile, so a Java
# file that uses a failing Kotlin class counts those uses as its own errors too.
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

# kotlinc writes nothing while one file fails, so the failing files are dropped and the rest
# compiled again, until what is left compiles; every pass's errors count.
cp $T/kt.txt $T/kt-left.txt
: >$T/kotlin.log
while [ -s $T/kt-left.txt ]; do
  rm -rf $T/kotlin; mkdir -p $T/kotlin
  java -Xmx4g -cp "$(cat $T/kotlinc.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
    -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xnullability-annotations=@android.annotation:warn -cp "$cp" -d $T/kotlin \
    $(cat $T/kt-left.txt) -Xjava-source-roots=src/main/java,stubs,target/generated-sources/r >$T/kotlin-pass.log 2>&1
  cat $T/kotlin-pass.log >>$T/kotlin.log
  grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error:' $T/kotlin-pass.log | sed -E 's/^(\.\/)?([^:]+):.*/\2/' | sort -u >$T/kt-failed.txt
  [ -s $T/kt-failed.txt ] || break
  grep -vxF -f $T/kt-failed.txt $T/kt-left.txt >$T/kt-next.txt; mv $T/kt-next.txt $T/kt-left.txt
  rm -rf $T/kotlin; mkdir -p $T/kotlin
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
