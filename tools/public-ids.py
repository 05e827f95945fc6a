#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml so that aapt gives every resource under
src/main/res the id that src/main/java/com/talrobex/R.java names. Run it after adding a resource."""
import os
import re

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
RES = os.path.join(ROOT, "src/main/res")
r_java = open(os.path.join(ROOT, "src/main/java/com/talrobex/R.java"), encoding="utf-8").read()

ids = {}
kind = None
for line in r_java.splitlines():
    m = re.search(r"static final class (\w+)", line)
    if m:
        kind = m.group(1)
    m = re.search(r"static final int (\w+)=(0x[0-9a-f]+);", line)
    if m and kind != "styleable":
        ids[(kind, m.group(1))] = m.group(2)

used = set()
view_ids = set()
for folder in sorted(os.listdir(RES)):
    kind = folder.split("-")[0]
    for name in sorted(os.listdir(os.path.join(RES, folder))):
        path = os.path.join(RES, folder, name)
        if kind == "values":
            if name in ("public.xml", "ids.xml"):
                continue
            text = open(path, encoding="utf-8").read()
            for tag, res_name in re.findall(r"<(string|color|style|dimen|array|string-array)\s+name=\"([\w.]+)\"", text):
                used.add(({"string-array": "array"}.get(tag, tag), res_name.replace(".", "_")))
        else:
            used.add((kind, name.split(".")[0]))
            if kind == "layout":
                view_ids.update(re.findall(r"@\+id/(\w+)", open(path, encoding="utf-8").read()))

view_ids = sorted(v for v in view_ids if ("id", v) in ids)
used.update(("id", v) for v in view_ids)
missing = sorted(u for u in used if u not in ids and u[0] != "array")
if missing:
    print("not in R.java (aapt picks their ids):", missing)

with open(os.path.join(RES, "values/ids.xml"), "w", encoding="utf-8") as f:
    f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    f.writelines("    <item type=\"id\" name=\"%s\"/>\n" % v for v in view_ids)
    f.write("</resources>\n")
with open(os.path.join(RES, "values/public.xml"), "w", encoding="utf-8") as f:
    f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    f.writelines("    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n" % (k, n, ids[(k, n)])
                 for k, n in sorted(used, key=lambda u: ids.get(u, "")) if (k, n) in ids)
    f.write("</resources>\n")
