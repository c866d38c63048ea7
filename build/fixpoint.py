#!/usr/bin/env python3
"""Finds which of the first commit's source files compile together, and rewrites build/excluded-sources.txt.

Usage: build/fixpoint.py [--only FILE_OF_PATHS] [--keep]
It compiles the app module with a candidate set of src/main/java files, drops every file that a
compiler error names, and compiles again until no error is left. The files left out are written to
build/excluded-sources.txt (sorted). Candidates: every file of src/main/java, less the lines of
build/stays-out.txt (copies that the README keeps out of the build). With --only, candidates are the
files now in the build plus the paths listed in FILE_OF_PATHS. --keep leaves the list unchanged and
only reports. Errors per file, round by round, go to build/app/target/fixpoint-errors.txt.
"""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src/main/java')
excluded_file = os.path.join(root, 'build/excluded-sources.txt')
stays_out_file = os.path.join(root, 'build/stays-out.txt')
trial = os.path.join(root, 'build/app/target/fixpoint-excluded.txt')


def read_list(path):
    return {l.strip() for l in open(path)} - {''} if os.path.exists(path) else set()


every = set()
for dp, _, fs in os.walk(src):
    for f in fs:
        every.add(os.path.relpath(os.path.join(dp, f), src))

args = sys.argv[1:]
stays_out = read_list(stays_out_file)
if '--only' in args:
    extra = read_list(args[args.index('--only') + 1])
    candidates = (every - read_list(excluded_file)) | extra
else:
    candidates = set(every)
candidates -= stays_out

ERR = [re.compile(r'^\[ERROR\] file://\S*/target/src/(\S+?\.(?:kt|java)):\d+:\d+ (.*)$'),
       re.compile(r'^\[ERROR\] \S*/target/src/(\S+?\.(?:kt|java)):\[\d+,\d+\] (.*)$'),
       re.compile(r'^e: file://\S*/target/src/(\S+?\.(?:kt|java)):\d+:\d+ (.*)$')]

round_no = 0
while True:
    round_no += 1
    os.makedirs(os.path.dirname(trial), exist_ok=True)
    with open(trial, 'w') as f:
        f.write('\n'.join(sorted(every - candidates)) + '\n')
    subprocess.run(['rm', '-rf', os.path.join(root, 'build/app/target/classes')])
    res = subprocess.run(['mvn', '-o', '-B', '-q', '-pl', 'build/libs,stubs,build/app', 'compile',
                          f'-Dexcluded.sources={trial}'], cwd=root, capture_output=True, text=True)
    out = res.stdout + res.stderr
    bad = {}
    for line in out.splitlines():
        for pat in ERR:
            m = pat.match(line)
            if m:
                bad.setdefault(m.group(1), []).append(m.group(2))
    print(f'round {round_no}: {len(candidates)} candidates, {len(bad)} with errors', flush=True)
    if res.returncode == 0:
        break
    if not bad:
        sys.stderr.write(out[-5000:])
        sys.exit('build failed without a file error')
    with open(os.path.join(root, 'build/app/target/fixpoint-errors.txt'), 'w' if round_no == 1 else 'a') as f:
        f.write(f'== round {round_no}\n')
        for k in sorted(bad):
            f.write(k + '\n' + ''.join(f'    {e}\n' for e in dict.fromkeys(bad[k])))
    candidates -= set(bad)

now_out = sorted(every - candidates)
before = read_list(excluded_file)
print(f'in the build: {len(candidates)} of {len(every)}; joined now: {len(before - set(now_out))}; '
      f'left out now but not before: {len(set(now_out) - before)}')
if '--keep' not in args:
    with open(excluded_file, 'w') as f:
        f.write('\n'.join(now_out) + '\n')
