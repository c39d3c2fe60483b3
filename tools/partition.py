#!/usr/bin/env python3
"""Move sources that fail to compile from src/main/java to src/unbuilt/java.

Reads a Maven build log, collects every source file with an [ERROR] (kotlinc and
javac formats, see parse_errors) and `git mv`s each one under src/main/java to the
same relative path under src/unbuilt/java. Files elsewhere (target/aapt/r, stubs/,
...) are reported, never moved. With --list, the files named in a list file (first
tab-separated column, a path relative to the repo root; '#' lines skipped) are
moved instead. Untracked files are moved with a plain rename.

Run from inside the repository:
    python3 tools/partition.py [--dry-run] [LOG]     (LOG omitted or '-': stdin)
    python3 tools/partition.py [--dry-run] --list FILE
"""
import argparse
import os
import re
import subprocess
import sys
from urllib.parse import unquote

SRC = 'src/main/java/'
DEST = 'src/unbuilt/java/'

ANSI = re.compile(r'\x1b\[[0-9;]*[A-Za-z]')
PREFIX = re.compile(r'^(?:\[ERROR\]|e:)\s+')
# file:///a/B.kt:12:5 msg | /a/B.kt: (12, 5) msg | /a/B.java:[12,5] msg
LOCATIONS = [
    re.compile(r'^file://(?P<path>/\S+?):(?P<line>\d+):(?P<col>\d+):? (?P<msg>.*)'),
    re.compile(r'^(?P<path>/\S+?\.kts?): \((?P<line>\d+), (?P<col>\d+)\):? (?P<msg>.*)'),
    re.compile(r'^(?P<path>/\S+?\.java):\[(?P<line>\d+),(?P<col>\d+)\] (?P<msg>.*)'),
]
SYMBOL = re.compile(r'^\s*symbol:\s+(.*)')


def parse_errors(lines):
    """Return the distinct errors in a Maven log, in order, as
    [path, line, col, message] lists. Maven prints each compiler error twice (once
    while compiling, once in the failure summary); they are counted once. A javac
    'symbol:' line that follows an error is appended to its message as ': <symbol>'."""
    errors, seen, last = [], set(), None
    for raw in lines:
        text = ANSI.sub('', raw).rstrip('\n')
        body = PREFIX.sub('', text, count=1)
        m = SYMBOL.match(body)
        if m and last is not None:
            last[3] += ': ' + m.group(1).strip()
        last = None
        if body == text:
            continue  # neither '[ERROR]' nor 'e:'
        for pattern in LOCATIONS:
            m = pattern.match(body)
            if m:
                key = (unquote(m.group('path')), int(m.group('line')),
                       int(m.group('col')), m.group('msg').strip())
                if key not in seen:  # else a summary repeat, symbol known already
                    seen.add(key)
                    last = list(key)
                    errors.append(last)
                break
    return errors


def git(root, *args):
    return subprocess.run(['git', '-C', root, *args], check=True,
                          capture_output=True, text=True).stdout


def move(root, rel, tracked, dry_run):
    """Move one file; return True if it was (or would be) moved."""
    dest = DEST + rel[len(SRC):]
    if not os.path.exists(os.path.join(root, rel)):
        print(f'missing  {rel}')
        return False
    if os.path.exists(os.path.join(root, dest)):
        print(f'exists   {dest} (not moved: {rel})')
        return False
    print(f'move     {rel}')
    if not dry_run:
        os.makedirs(os.path.dirname(os.path.join(root, dest)), exist_ok=True)
        if rel in tracked:
            git(root, 'mv', rel, dest)
        else:
            os.rename(os.path.join(root, rel), os.path.join(root, dest))
    return True


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('log', nargs='?', default='-', help='Maven log (default: stdin)')
    ap.add_argument('--list', metavar='FILE', help='move the files named in FILE instead')
    ap.add_argument('--dry-run', action='store_true', help='only print what would move')
    args = ap.parse_args()
    root = git('.', 'rev-parse', '--show-toplevel').strip()

    if args.list:
        with open(args.list, encoding='utf-8') as f:
            paths = [ln.split('\t')[0].strip() for ln in f
                     if ln.strip() and not ln.startswith('#')]
    else:
        f = sys.stdin if args.log == '-' else open(args.log, encoding='utf-8', errors='replace')
        paths = [e[0] for e in parse_errors(f)]
    files = []
    for p in paths:
        rel = os.path.relpath(os.path.join(root, p), root).replace(os.sep, '/')
        if rel not in files:
            files.append(rel)

    tracked = set(git(root, 'ls-files', '-z', '--', SRC).split('\0'))
    moved = 0
    for rel in files:
        if rel.startswith(SRC):
            moved += move(root, rel, tracked, args.dry_run)
        else:
            print(f'outside  {rel} (not moved)')
    print(f'{"would move" if args.dry_run else "moved"} {moved} of {len(files)} files')


if __name__ == '__main__':
    main()
