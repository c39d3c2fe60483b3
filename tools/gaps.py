#!/usr/bin/env python3
"""Count the gaps in a build log of the `gaps` profile (src/unbuilt/java + src/main/java).

Prints the number of distinct errors (Maven's repeats in its failure summary are
counted once), the N most used unresolved names with their counts, and the errors
by kind (unresolved, type mismatch, other). Unresolved names come from kotlinc's
"Unresolved reference 'X'" / "Unresolved reference: X" and "Cannot access class 'X'"
/ "Cannot access 'X' which is a supertype" (how kotlinc reports a type missing from
a Java source), javac's "cannot find symbol" (its `symbol:` line) and "package a.b
does not exist" (the package name is counted).

Note: kotlinc runs first and the build stops at its errors, so javac's own errors
appear only once Kotlin compiles clean.

    python3 tools/gaps.py [-n 40] [LOG]     (LOG omitted or '-': stdin)
"""
import argparse
import os
import re
import sys
from collections import Counter

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from partition import parse_errors  # noqa: E402

UNRESOLVED = [
    re.compile(r"^Unresolved reference '([^']+)'"),
    re.compile(r'^Unresolved reference: ([\w$`]+)'),
    re.compile(r"^Cannot access class '([^']+)'"),
    re.compile(r"^Cannot access '([^']+)' which is a supertype"),
    re.compile(r'^cannot find symbol: \w+ ([\w$.]+)'),
    re.compile(r'^package ([\w.]+) does not exist'),
]
MISMATCH = re.compile(r'type mismatch|incompatible types', re.I)


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('log', nargs='?', default='-', help='Maven log (default: stdin)')
    ap.add_argument('-n', type=int, default=40, help='how many names to list (default 40)')
    args = ap.parse_args()
    f = sys.stdin if args.log == '-' else open(args.log, encoding='utf-8', errors='replace')
    errors = parse_errors(f)

    names, kinds = Counter(), Counter()
    for path, line, col, msg in errors:
        for pattern in UNRESOLVED:
            m = pattern.match(msg)
            if m:
                names[m.group(1)] += 1
                kinds['unresolved'] += 1
                break
        else:
            kinds['type mismatch' if MISMATCH.search(msg) else 'other'] += 1

    java = sum(1 for e in errors if e[0].endswith('.java'))
    files = len({e[0] for e in errors})
    print(f'errors: {len(errors)} in {files} files (kotlin {len(errors) - java}, java {java})')
    print(f'unresolved names: {len(names)} distinct; top {args.n}:')
    for name, count in names.most_common(args.n):
        print(f'{count:6d}  {name}')
    print('by kind:')
    for kind in ('unresolved', 'type mismatch', 'other'):
        print(f'{kinds[kind]:6d}  {kind}')


if __name__ == '__main__':
    main()
