#!/usr/bin/env python3
"""Stand-in for the platform's back end behind the router (not rebuilt here).

A plain in-memory store: POST /router, form-encoded, with apiCode=<sys>.<domain>.<method> and
one field per parameter. It answers the API's result as JSON:
- table: the api code's first two parts (pm.userCoupon), or the entity that TABLES names;
- form values that parse as JSON objects or arrays are used parsed; an object param's entries
  count as params; null params are left out;
- save*/send*Save*: appends each object (each element of an array) as a record, with dataState 0
  when it has none and, where SERIALS names a field, a fresh serial that is the answer's dataObj;
- get*: the first matching record or null; query*Page* and unknown verbs: {"list", "total"}, paged
  by page/rows when given; other query*: an array;
- update*/send*Update*: sets the other fields on the records matched by the key fields: the params
  whose names end in Id when there are any (the back end updates by primary key), else those ending
  in Code or code; a record, or an object in one of its list fields (a refund's goods lines),
  matches only when it holds every key; oldDataState, when given, must equal its dataState; an
  array param is one update per element; delete*: removes the records that hold every key (chosen
  the same way); both answer an error bean when nothing matched;
- matching compares values as strings, like a table's columns: a param on a field that no record of
  the table holds is ignored (order, fuzzy, page...), a record that lacks a field others hold does
  not match it; a value with commas matches any of its items; <field>Str matches <field> against
  its list.
Usage: python3 router.py [port]   (default 18080, on 127.0.0.1)
"""
import itertools
import json
import re
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

TABLES = {
    'queryContractGoodsPage': 'oc.contractGoods',
    'saveContractSettlBatch': 'oc.contractSettl',
    'queryContractSettlByContractCode': 'oc.contractSettl',
    'saveContractSublistBatch': 'oc.contractSublist',
    'getChannelSkuBySkuNo': 'rs.sku',
    'queryCorderGoodsRefundPage': 'co.corderGoods',
}
SERIALS = {'pte.ptrade': 'ptradeSeqno'}

store = {}
lock = threading.Lock()
serial = itertools.count(1)


def success(data=None):
    return {'sysRecode': 'success', 'success': True, 'msg': None, 'dataObj': data}


def error(msg):
    return {'sysRecode': 'error', 'success': False, 'msg': msg, 'dataObj': None}


def text(value):
    if isinstance(value, bool):
        return 'true' if value else 'false'
    return str(value)


def matches(record, params, columns):
    for name, value in params.items():
        if value is None or isinstance(value, (dict, list)):
            continue
        if name not in columns and name.endswith('Str'):
            name = name[:-3]
        if name not in columns:
            continue
        if name not in record or text(record[name]) not in text(value).split(','):
            return False
    return True


def key_names(params):
    ids = [k for k in params if k.endswith('Id')]
    return ids or [k for k in params if k.endswith('Code') or k.endswith('code')]


def holds(record, keys):
    return matches(record, keys, keys)


def update(rows, params):
    keys = {k: params[k] for k in key_names(params)}
    changes = {k: v for k, v in params.items() if k not in keys and k != 'oldDataState'}
    hit = [r for r in rows if holds(r, keys)
           and ('oldDataState' not in params or text(r.get('dataState')) == text(params['oldDataState']))]
    for record in hit:
        record.update(changes)
    return hit


def call(api_code, form):
    sys_code, domain, method = api_code.split('.', 2)
    name = TABLES.get(method, sys_code + '.' + domain)
    if name == 'co.cordersend' and 'Bak' in method:
        name = 'co.cordersendBak'
    table = store.setdefault(name, [])
    params, objects, arrays = {}, [], []
    for key, value in form.items():
        if value.strip()[:1] in ('{', '[', 'n'):
            try:
                value = json.loads(value)
            except ValueError:
                pass
        if isinstance(value, dict):
            objects.append(value)
            params.update({k: v for k, v in value.items() if v is not None})
        elif isinstance(value, list):
            arrays.append(value)
            objects.extend(v for v in value if isinstance(v, dict))
        elif value is not None:
            params[key] = value

    if method.startswith('save') or re.match(r'send\w*Save', method):
        new_serial = None
        for record in objects or [params]:
            record = {k: v for k, v in record.items() if v is not None}
            record.setdefault('dataState', 0)
            if name in SERIALS and not record.get(SERIALS[name]):
                new_serial = record[SERIALS[name]] = 'PT%08d' % next(serial)
            table.append(record)
        return success(new_serial)
    columns = {k for r in table for k in r}
    if method.startswith('get'):
        return next((r for r in table if matches(r, params, columns)), None)
    if method.startswith('update') or re.match(r'send\w*Update', method):
        changes = [{k: v for k, v in o.items() if v is not None} for a in arrays for o in a] or [params]
        rows = table + [o for r in table for v in r.values() if isinstance(v, list) for o in v if isinstance(o, dict)]
        if not all([update(rows, c) for c in changes]):
            return error('no record matched')
        return success()
    if method.startswith('delete'):
        keys = {k: params[k] for k in key_names(params)}
        hit = [r for r in table if holds(r, keys)]
        if not hit:
            return error('no record matched')
        table[:] = [r for r in table if r not in hit]
        return success()
    found = [r for r in table if matches(r, params, columns)]
    if method.startswith('query') and 'Page' not in method:
        return found
    total = len(found)
    if params.get('page') and params.get('rows'):
        page, rows = int(params['page']), int(params['rows'])
        found = found[(page - 1) * rows:page * rows]
    return {'list': found, 'total': total}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0))).decode('utf-8')
        form = {k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()}
        try:
            with lock:
                answer = call(form.pop('apiCode'), form)
        except (KeyError, ValueError) as e:  # a malformed call: an error bean
            answer = error('%s: %s' % (type(e).__name__, e))
        data = json.dumps(answer, ensure_ascii=False).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json;charset=UTF-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, format, *args):
        pass


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
