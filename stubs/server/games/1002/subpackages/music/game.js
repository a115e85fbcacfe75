// Block Drop subpackage "music".
console.log("music loaded");
