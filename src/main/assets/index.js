// The default Weex page of WXPageActivity (no url given).
weex.requireModule('DCBApp').setPageId('index');
