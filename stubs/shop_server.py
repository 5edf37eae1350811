#!/usr/bin/env python3
"""Stands in for the shop's server: serves every api/*.php path that the app calls, with the form
fields that APIService sends, from the seed data in shop_data.json, kept in memory while it runs.
Other paths (images among them) answer 404. Run: python3 stubs/shop_server.py PORT"""
import datetime
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "shop_data.json")) as f:
    DATA = json.load(f)
PENDING = {}  # unique_id -> the rows that cart_insert.php received for an order not yet submitted
ROUTES = {}


def route(name):
    def register(handler):
        ROUTES["/api/" + name] = handler
        return handler
    return register


def ok(rows, report="", **extra):
    return dict(error=0, errorReport=report, searchResult=rows, **extra)


def fail(report):
    return dict(error=1, errorReport=report, searchResult=[])


def money(value):
    return ("%.2f" % value).rstrip("0").rstrip(".")


def page(rows, limit, empty):
    """limit is "offset,count"; a page past the end answers an error."""
    offset, count = (int(part) for part in limit.split(","))
    rows = rows[offset:offset + count]
    return ok(rows) if rows else fail(empty)


def card(product):
    return {key: product[key] for key in ("ID", "name", "price", "image")}


def member_by_id(member_id):
    return next((m for m in DATA["members"] if m["id"] == member_id), None)


def member_by_login(form):
    return next((m for m in DATA["members"] if m["user_name"] == form.get("user_name")
                 and m["password"] == form.get("password")), None)


def for_member(find, key):
    """Handlers that answer for the member that the request names; others answer an error."""
    def wrap(handler):
        def answer(form):
            member = find(form[key] if key else form)
            return handler(member, form) if member else fail("Wrong member or password")
        return answer
    return wrap


by_id = lambda key: for_member(member_by_id, key)
by_login = for_member(member_by_login, None)


@route("slide.php")
def slides(form):
    return ok(DATA["slides"])


@route("home_page.php")
def home_products(form):
    return ok([card(p) for p in DATA["products"]])


@route("home_page_category.php")
def home_categories(form):
    return ok(DATA["categories"])


@route("category_wise_product.php")
def category_rows(form):
    return ok([{"category": c["name"], "product": [card(p) for p in DATA["products"] if p["category"] == c["ID"]]}
               for c in DATA["categories"]])


@route("category_wise_prodict.php")
def category_products(form):
    products = [card(p) for p in DATA["products"] if p["category"] == form.get("category")]
    return page(products, form.get("limit", "0,10"), "No more products in this category")


@route("search_product.php")
def search(form):
    text = form.get("search", "").strip().lower()
    found = [card(p) for p in DATA["products"] if text and text in p["name"].lower()]
    return ok(found) if found else fail("No product matches \"%s\"" % form.get("search", ""))


@route("product_details.php")
def product_details(form):
    found = [p for p in DATA["products"] if p["ID"] == form.get("product_id")]
    return ok(found) if found else fail("No such product")


@route("login.php")
def login(form):
    member = member_by_login(form)
    if not member:
        return fail("Wrong user name or password")
    return ok([{key: member[key] for key in ("id", "user_name", "full_name", "image", "category")}])


@route("cart_insert.php")
def cart_insert(form):
    product = next((p for p in DATA["products"] if p["ID"] == form.get("product_id")), None)
    if not product or not form.get("unique_id"):
        return fail("No such product")
    order = PENDING.setdefault(form["unique_id"], {"user_id": form.get("user_id", ""), "ship_cost": "0", "rows": []})
    order["ship_cost"] = form.get("ship_cost", "0")
    order["rows"].append({"name": product["name"], "cost": form.get("money", "0"), "quantity": form.get("quantity", "1")})
    return ok([], "Product added to the order")


@route("cart_submit.php")
def cart_submit(form):
    if not all(form.get(key) for key in ("name", "mobile", "address")):
        return fail("Name, mobile and address are required")
    order = PENDING.pop(form.get("unique_id"), None)
    if not order:
        return fail("The order has no products")
    cost = sum(float(row["cost"]) for row in order["rows"]) + float(order["ship_cost"] or 0)
    order_id = str(max([int(o["ID"]) for o in DATA["orders"]] + [0]) + 1)
    DATA["orders"].append({"ID": order_id, "user_id": order["user_id"], "date": str(datetime.date.today()),
                           "cost": money(cost), "status": "Pending", "items": order["rows"],
                           "customer": {key: form.get(key, "") for key in ("name", "mobile", "address", "refer")}})
    return ok([], "Order %s placed" % order_id)


@route("order_list.php")
def order_list(form):
    orders = [{key: o[key] for key in ("ID", "date", "cost", "status")}
              for o in DATA["orders"] if o["user_id"] == form.get("user_id")]
    return page(orders, form.get("limit", "0,10"), "No more orders")


@route("order_details.php")
def order_details(form):
    found = [o for o in DATA["orders"] if o["ID"] == form.get("order_id") and o["user_id"] == form.get("user_id")]
    return ok(found[0]["items"]) if found else fail("No such order")


@route("profile.php")
@by_login
def profile(member, form):
    return ok([dict(member["profile"], user_name=member["user_name"], image=member["image"])])


@route("accounts.php")
@by_id("id")
def accounts(member, form):
    withdrawn = sum(float(w["request"]) for w in member["withdrawals"])
    return ok([{"title": "Balance", "amount": money(member["balance"])},
               {"title": "Withdrawn", "amount": money(withdrawn)}])


@route("accounts_income.php")
@by_id("id")
def income(member, form):
    return ok(member["income"])


@route("accounts_expense.php")
@by_id("id")
def expense(member, form):
    return ok(member["expense"])


@route("generation.php")
@by_id("id")
def generation(member, form):
    return ok(member["generation"])


@route("withdraw_report.php")
@by_login
def withdraw_report(member, form):
    return page(member["withdrawals"], form.get("limit", "0,10"), "No more withdrawals")


@route("online_payment.php")
@by_id("member_id")
def online_payment(member, form):
    return ok(DATA["payment_methods"], **member["account"])


@route("online_payment_submit.php")
@by_login
def online_payment_submit(member, form):
    member["account"] = {key: form.get(key, "") for key in ("account_name", "bank", "account_number")}
    return ok([], "Payment account saved")


@route("withdraw_info.php")
@by_id("member_id")
def withdraw_info(member, form):
    return ok([{"balance": money(member["balance"]), "withdraw_charge": member["withdraw_charge"]}])


@route("withdraw.php")
@by_login
def withdraw(member, form):
    try:
        amount = float(form.get("amount", ""))
        charge = float(form.get("withdraw_charge", "0")) + float(form.get("payment_charge", "0"))
    except ValueError:
        return fail("The amount is not a number")
    if not any(m["id"] == form.get("payment_id") for m in DATA["payment_methods"]):
        return fail("Choose a payment method")
    if amount <= 0 or amount > member["balance"]:
        return fail("The balance is %s" % money(member["balance"]))
    member["balance"] -= amount
    member["withdrawals"].append({"id": str(len(member["withdrawals"]) + 1), "request": money(amount),
                                  "charge": money(charge), "status": "Pending",
                                  "withdraw": money(amount - charge), "date": str(datetime.date.today())})
    return ok([], "Withdraw of %s requested" % money(amount))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer({})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        self.answer({key: values[0] for key, values in parse_qs(body, keep_blank_values=True).items()})

    def answer(self, form):
        handler = ROUTES.get(urlparse(self.path).path)
        if not handler:
            self.send_error(404)
            return
        data = json.dumps(handler(form)).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
