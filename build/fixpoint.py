#!/usr/bin/env python3
"""Finds the largest set of sources that compiles: first-commit files that fail go to pom.xml's exclude
list, new files that fail are reported (not to be committed yet). Run from the repo root after
build/android-res.sh. Usage: build/fixpoint.py [--write-pom]"""
import os, re, subprocess, sys, tempfile
root = os.getcwd()
first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', subprocess.run(
    ['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]],
    capture_output=True, text=True).stdout.split())
files = []
for base in ['src/main/java', 'stubs/libs', 'target/generated-sources/r']:
    for d, _, fs in os.walk(base):
        files += [os.path.join(d, f) for f in fs if f.endswith('.java')]
always_out = {f for f in files if re.search(r'LiveDetailActivity\$(19|20)\.java$', f)}
cp = 'target/classes:' + open('target/classpath.txt').read().strip()
out = set(always_out)
while True:
    cand = [f for f in files if f not in out]
    with tempfile.TemporaryDirectory() as tmp:
        open(tmp + '/files', 'w').write('\n'.join(cand))
        r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8', '-proc:none',
                            '-Xmaxerrs', '100000', '-cp', cp, '-d', tmp + '/c', '@' + tmp + '/files'],
                           capture_output=True, text=True)
    bad = {os.path.relpath(m, root) for m in re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M)}
    if not bad:
        break
    out |= bad
excl = sorted(f for f in out if f in first)
new_bad = sorted(f for f in out if f not in first)
print('first-commit files excluded:', len(excl), 'of', len([f for f in first if f.endswith('.java')]))
print('new files that do not compile:', len(new_bad))
for f in new_bad:
    print('  NEW-BAD', f)
if '--write-pom' in sys.argv:
    pom = open('pom.xml').read()
    lines = ''.join('            <exclude>%s</exclude>\n' % f.split('src/main/java/', 1)[1] for f in excl)
    pom = re.sub(r'(<!-- first-commit files that do not compile yet: this list only shrinks -->\n)(.*?)(          </excludes>)',
                 lambda m: m.group(1) + lines + m.group(3), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
