// A Weex page of the stand-in: opens its two pictures in the photo browser (MediaModule.photoBrowser).
weex.requireModule('MediaModule').photoBrowser(['http://pictures.example/guide/1.png', 'http://pictures.example/guide/2.png']);
