package app.enterprise

/** One company of the enterprise API (result.basic): DispatchHolder fills it, QueryCallback receives it. */
class QueryResult {
    var name = ""; var legalPerson = ""; var capital = ""; var status = ""; var regDate = ""; var scope = ""
    var creditNo = ""; var regNo = ""; var orgNo = ""; var regAddress = ""; var regOrgan = ""; var tel = ""; var email = ""
}
