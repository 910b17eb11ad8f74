package enterprisedetail

/** Opens the company detail page (openCompanyDetail(context, name)), as the invoice pages call it. */
typealias EnterpriseNavigator = motion.MotionUtils
