#!/usr/bin/env python3
"""Make AAR res/ (built for aapt2 and a recent framework) acceptable to Debian's aapt v1 + API 29 framework-res.

usage: filter_res.py <res copies root> <file listing known android attr names>
 - <id name="x"/>                      -> <item type="id" name="x"/>        (aapt2-only shorthand)
 - duplicate <attr> inside one <declare-styleable>  -> keep the first
 - format="..." on an android: attr inside a styleable -> dropped (aapt v1 reads it as a re-definition)
 - <attr name="android:X"/>, <item name="android:X">, android:X="..."  for X unknown to the framework -> dropped
 - <macro>, <overlayable>, <staging-public-group*> elements -> dropped, each @macro/X replaced by its value
 - res dirs qualified -v30 and up -> dropped (they name framework resources past API 29)
 - <dimen>30%</dimen> -> <item type="dimen" format="fraction">
 - @id/x in layouts -> @+id/x                 (aapt v1 wants ids declared before use)
"""
import os, re, sys

root, known_file = sys.argv[1], sys.argv[2]
known = set(l.strip() for l in open(known_file) if l.strip())
stats = {}

def bump(k, n=1):
    stats[k] = stats.get(k, 0) + n

def unknown(name):
    return name not in known

def fix_values(s):
    s, n = re.subn(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s); bump('id-shorthand', n)
    s, n = re.subn(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s); bump('id-shorthand', n)
    s, n = re.subn(r'<dimen\s+name="([^"]+)"\s*>([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s); bump('fraction-dimen', n)
    for tag in ('macro', 'overlayable', 'staging-public-group', 'staging-public-group-final'):
        s, n = re.subn(r'<%s\b[^>]*/>' % tag, '', s); bump(tag, n)
        s, n = re.subn(r'<%s\b.*?</%s>' % (tag, tag), '', s, flags=re.S); bump(tag, n)

    def styleable(m):
        block = m.group(0)
        seen = set()
        def attr(am):
            name = am.group(1)
            if name.startswith('android:') and unknown(name[8:]):
                bump('unknown-android-attr'); return ''
            if name in seen:
                bump('dup-styleable-attr'); return ''
            seen.add(name)
            if name.startswith('android:') and 'format=' in am.group(0):
                # aapt v1: a format on a framework attr is a re-definition -> plain reference
                bump('android-attr-format'); return '<attr name="%s"/>' % name
            return am.group(0)
        return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, block, flags=re.S)
    s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, s, flags=re.S)

    def item(m):
        if unknown(m.group(1)):
            bump('unknown-android-item'); return ''
        return m.group(0)
    s = re.sub(r'<item\s+name="android:([^"]+)"[^>]*?(?:/>|>.*?</item>)', item, s, flags=re.S)
    return s

def fix_xml(s):
    def a(m):
        if unknown(m.group(1)):
            bump('unknown-android-xml-attr'); return ''
        return m.group(0)
    return re.sub(r'\s+android:([A-Za-z_]+)="[^"]*"', a, s)

import shutil
for lib in os.listdir(root):
    for d in os.listdir(os.path.join(root, lib)):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:   # qualifiers past the API 29 framework aapt links against
            shutil.rmtree(os.path.join(root, lib, d)); bump('dir-past-v29')

macros = {}
for dp, dn, fn in os.walk(root):
    for f in fn:
        if f.endswith('.xml') and os.path.basename(dp).startswith('values'):
            for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(os.path.join(dp, f), encoding='utf-8').read(), re.S):
                macros[m.group(1)] = m.group(2).strip()

def expand(s):
    for _ in range(5):
        s, n = re.subn(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        bump('macro-ref', n)
        if not n:
            break
    return s

for dp, dn, fn in os.walk(root):
    for f in fn:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(dp, f)
        s = open(p, encoding='utf-8').read()
        t = fix_values(expand(s)) if os.path.basename(dp).startswith('values') else fix_xml(expand(s))
        if not os.path.basename(dp).startswith('values'):
            t = re.sub(r'"@id/', '"@+id/', t)
            # DoKit's refresh views style a SpinKitView, a library that is not served: its attrs go
            t, n = re.subn(r'\s+(?:app:SpinKit_\w+="[^"]*"|style="@style/SpinKitView[^"]*")', '', t); bump('spinkit', n)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
print('filter_res:', ', '.join(f'{k}={v}' for k, v in sorted(stats.items()) if v))
