#!/usr/bin/env bash
# Recomputes pom.xml's exclusion list: starts from the files with census errors, compiles the
# rest (kotlinc, leaving out the Kotlin files that fail, then javac with their classes) and leaves out each file
# with errors, until what is left compiles; then writes the list into pom.xml.
# Run build/census.sh first. Usage: build/exclusions.sh
set -uo pipefail
cd "$(dirname "$0")/.."
T=target/census
cp=$(cat target/jars.txt)
for jar in target/aars/*/classes.jar target/aars/*/libs/*.jar; do [ -f "$jar" ] && cp="$cp:$jar"; done
find src/main/java -name '*.kt' | sort >$T/kt.txt
find src/main/java stubs target/generated-sources/r -name '*.java' | sort >$T/java.txt
sort -u $T/errors.txt | grep '^src/main/java/' >$T/excluded.txt
while true; do
  rm -rf $T/fix; mkdir -p $T/fix/kotlin $T/fix/java
  grep -vxF -f $T/excluded.txt $T/kt.txt >$T/fix/kt.txt
  grep -vxF -f $T/excluded.txt $T/java.txt >$T/fix/java.txt
  : >$T/fix/kotlin.log
  if [ -s $T/fix/kt.txt ]; then
    # kotlinc reads Java sources by their roots; these roots hold only the files not left out.
    mkdir -p $T/fix/src && while read -r f; do mkdir -p "$T/fix/src/$(dirname "$f")"; ln "$f" "$T/fix/src/$f"; done <$T/fix/java.txt
    java -Xmx4g -cp "$(cat $T/kotlinc.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
      -no-stdlib -no-reflect -jvm-target 17 -nowarn -Xnullability-annotations=@android.annotation:warn -cp "$cp" -d $T/fix/kotlin \
      $(cat $T/fix/kt.txt) -Xjava-source-roots=$T/fix/src/src/main/java,$T/fix/src/stubs,$T/fix/src/target/generated-sources/r >$T/fix/kotlin.log 2>&1
  fi
  # kotlinc writes nothing while one file fails: leave those out first, then compile the Java.
  new=$(grep -E '^[^ ]+\.kt:[0-9]+:[0-9]+: error:' $T/fix/kotlin.log | sed -E 's/^([^:]+):.*/\1/' | sort -u)
  if [ -n "$new" ]; then echo "$new" >>$T/excluded.txt; sort -u -o $T/excluded.txt $T/excluded.txt; continue; fi
  javac -J-Xmx4g -XDshould-stop.ifError=FLOW -Xmaxerrs 1000000 -nowarn -proc:none -encoding UTF-8 \
    --release 17 -cp "$cp:$T/fix/kotlin" -d $T/fix/java @$T/fix/java.txt >$T/fix/javac.log 2>&1
  new=$( { grep -E '^[^ ]+\.java:[0-9]+: error:' $T/fix/javac.log | sed -E 's/^([^:]+\.java):.*/\1/'
           grep -E '^[^ ]+\.(kt|java):[0-9]+:[0-9]+: error:' $T/fix/kotlin.log | sed -E 's/^([^:]+):.*/\1/'; } |
         grep '^src/main/java/' | sort -u)
  if grep -q '^error: ' $T/fix/javac.log; then cat $T/fix/javac.log; exit 1; fi
  if [ -z "$new" ]; then
    if grep -qE '^[^ ]+\.(java|kt):[0-9]+(:[0-9]+)?: error' $T/fix/javac.log $T/fix/kotlin.log; then
      echo "errors outside src/main/java (stubs/ or R): fix them first"; grep -E 'error' $T/fix/*.log | head; exit 1
    fi
    break
  fi
  echo "$new" >>$T/excluded.txt
  sort -u -o $T/excluded.txt $T/excluded.txt
done
python3 - "$T/excluded.txt" <<'EOF'
import re, sys
files = [l.strip()[len('src/main/java/'):] for l in open(sys.argv[1]) if l.strip()]
pom = open('pom.xml').read()
body = ''.join(f'\n            <exclude>{f}</exclude>' for f in files)
pom = re.sub(r'(<excludes combine.children="append">).*?(\n\s*</excludes>)', lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(files)} files on the exclusion list')
EOF
