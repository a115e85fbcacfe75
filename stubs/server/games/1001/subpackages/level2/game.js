// Star Jump subpackage "level2".
console.log("level2 loaded");
