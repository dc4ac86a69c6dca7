// The default Weex page of WXPageActivity (no url given).
module.exports = { page: "index" };
