// Block Drop: stand-in game entry script.
console.log("Block Drop started");
