#!/usr/bin/env bash
# Compiles all of src/main/java (less build/left-out.txt) with stubs/ (the Maven profile "full", built in target/full or in
# $FULL_DIR when set, so that several can run at once) and writes the compiler's errors to its
# report/ folder: errors.txt (each error), per-file.txt (the count per file, most
# first) and summary.txt (the stage reached and the total). Prints the summary. Exits 0 whatever
# the count: it reports, it does not judge.
# javac checks the Java files' bodies only once the Kotlin compiles (kotlin-maven-plugin runs first).
set -uo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
full=${FULL_DIR:-$base/target/full}
out=$full/report
mkdir -p "$out"
cd "$base"
MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g -Xss8m}" mvn -B -Pfull -Dfull.dir="$full" compile > "$out/maven.log" 2>&1
status=$?
sed 's/\x1b\[[0-9;]*m//g' "$out/maven.log" | perl -ne '
  if (m{^\[ERROR\] (?:e: )?file://(\S+?\.kt):(\d+):(\d+) (.*)}) { print "$1:$2:$3: $4\n" }
  elsif (m{^e: file://(\S+?\.kt):(\d+):(\d+) (.*)}) { print "$1:$2:$3: $4\n" }
  elsif (m{^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)}) { print "$1:$2:$3: $4\n" }' \
  | sed -e "s#^$full/generated-sources/app/#src/main/java/#" -e "s#^$base/##" | sort -u > "$out/errors.txt"
cut -d: -f1 "$out/errors.txt" | sort | uniq -c | sort -rn > "$out/per-file.txt"
if grep -q 'kotlin-maven-plugin.*compile (compile).*FAILURE\|Failed to execute goal org.jetbrains.kotlin' "$out/maven.log"; then
  stage="Kotlin (javac not reached: it checks the Java bodies once the Kotlin compiles)"
elif grep -q 'Failed to execute goal org.apache.maven.plugins:maven-compiler-plugin' "$out/maven.log"; then
  stage="javac (the Kotlin compiled)"
elif [ $status -eq 0 ]; then
  stage="all compiled"
else
  stage="before compiling (see $out/maven.log)"
fi
{
  echo "stage reached: $stage"
  echo "errors: $(wc -l < "$out/errors.txt") in $(wc -l < "$out/per-file.txt") files"
} | tee "$out/summary.txt"
exit 0
