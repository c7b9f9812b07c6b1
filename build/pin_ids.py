#!/usr/bin/env python3
"""Writes a values file that pins the ids of the committed R classes (com.pelsatix.R,
androidx.cardview.R, de.evtevio.scanner.R) for aapt: a <public> line for each committed entry
that exists in the given res folders (attrs aside, see main), and an <item type="id"> for each
committed id.

usage: pin_ids.py OUT_VALUES_DIR RES_DIR...
"""
import os, re, sys
import xml.etree.ElementTree as ET

R_FILES = ["src/main/java/com/pelsatix/R.java", "src/main/java/androidx/cardview/R.java",
           "src/main/java/de/evtevio/scanner/R.java"]
FILE_TYPES = {"drawable", "mipmap", "layout", "menu", "xml", "anim", "animator", "raw", "font",
              "color", "interpolator", "transition"}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "bool": "bool",
              "integer": "integer", "style": "style", "attr": "attr", "array": "array",
              "string-array": "array", "integer-array": "array", "plurals": "plurals",
              "fraction": "fraction"}


def committed():
    ids = {}
    for path in R_FILES:
        rtype = None
        for line in open(path, encoding="utf-8"):
            m = re.search(r"static final class (\w+)", line)
            if m:
                rtype = m.group(1)
                continue
            m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
            if m and rtype != "styleable":
                ids.setdefault(rtype, {})[m.group(1)] = int(m.group(2), 0)
    return ids


def existing(res_dirs):
    found = {}

    def add(rtype, name):
        found.setdefault(rtype, {}).setdefault(name.replace(".", "_"), name)

    for res in res_dirs:
        if not os.path.isdir(res):
            continue
        for sub in sorted(os.listdir(res)):
            base = sub.split("-")[0]
            folder = os.path.join(res, sub)
            for f in sorted(os.listdir(folder)):
                path = os.path.join(folder, f)
                if base in FILE_TYPES:
                    add(base, f.split(".")[0])
                if not f.endswith(".xml"):
                    continue
                try:
                    root = ET.parse(path).getroot()
                except ET.ParseError:
                    continue
                if base == "values":
                    for el in root:
                        tag, name = el.tag, el.get("name")
                        if not name or ":" in name:
                            continue
                        if tag == "item":
                            add(el.get("type", ""), name)
                        elif tag in VALUE_TAGS:
                            add(VALUE_TAGS[tag], name)
                        elif tag == "declare-styleable":
                            for a in el.iter("attr"):
                                if ":" not in a.get("name", ":"):
                                    add("attr", a.get("name"))
                for el in root.iter():
                    for v in el.attrib.values():
                        if v.startswith("@+id/"):
                            add("id", v[5:])
    return found


def main():
    out, res_dirs = sys.argv[1], sys.argv[2:]
    ids, found = committed(), existing(res_dirs)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for name in sorted(ids.get("id", {})):
        lines.append('    <item type="id" name="%s"/>' % name)
    # aapt v1 needs attr as the first type (0x7f01), so the committed attr ids (0x7f04) can't be
    # kept: one attr is pinned to 0x7f010000 to hold that type's place, the rest follow it.
    attrs = sorted(found.get("attr", {}).values())
    if attrs:
        lines.append('    <public type="attr" name="%s" id="0x7f010000"/>' % attrs[0])
    for rtype in sorted(ids):
        if rtype == "attr":
            continue
        names = found.get(rtype, {})
        if rtype == "id":
            names = {n: n for n in ids["id"]}
        for rname, value in sorted(ids[rtype].items(), key=lambda kv: kv[1]):
            if rname in names:
                lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (rtype, names[rname], value))
    lines.append("</resources>")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "public.xml"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main()
